/*
 * Runs the third step of a product configuration wizard, in which the user picks one water heater
 * or none. configurarPasso3Aquecedor shows a loading dialog and starts a SwingWorker. On a
 * background thread the worker rebuilds the fixed list of six heater products in
 * produtosPassoAtual and passes it to Arquivo with the pricing inputs from registro. When it
 * finishes, it closes the dialog and builds the screen on the event thread. The class shares state
 * inherited from ControlePrincipal, above all produtosSelecionados, whose slot at
 * quantItensPasso1+quantItensPasso2 holds this step's choice: a product, or a null placeholder for
 * "Não". Avançar fills that slot and opens Passo4Cuba, Voltar reopens Passo2UnidadeFinal, and
 * restaurarConfiguracoes reads the slot back.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Acts as its own ActionListener for every radio button and for the Voltar, Avançar and Produtos
 * Adicionados buttons, so actionPerformed tells events apart by comparing the source against these
 * fields.
 */
public class Passo3Aquecedor extends ControlePrincipal implements ActionListener
{
	JLabel lbtitulo;
	JButton btVoltar,btAvancar,btProdutosJaAdicionados;
	/**
	 * Sidebar step buttons received from the caller; this screen enables or disables some of them
	 * and hands all ten unchanged to the previous or next step's constructor.
	 */
	JButton bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim;
	
	JPanel painelPaineis;
	JScrollPane scrollConteudo;
	
	JRadioButton rbAquecedorSim,rbAquecedorNao;
	ButtonGroup groupRBAquecedorSimNao;
	
	/**
	 * The six heater choices; their order matches indices 0 to 5 of produtosPassoAtual, which
	 * actionPerformed and restaurarConfiguracoes rely on when they map a button to a product.
	 */
	JRadioButton rbAquecedorInox90ltsAnalogico,rbAquecedorInox90ltsDigital,rbBoilerTermico300lts,rbBoilerTermico200lts,rbAquecedorSolar200lts,rbAquecedorSolar300lts;
	ButtonGroup groupRBAquecedor;
	JLabel lbImagemAquecedor;
	JLabel lbInfoAquecedorDigital;
	
	/**
	 * Panel holding the Sim/Não buttons, the heater options and the preview image;
	 * restaurarConfiguracoes disables every component in it when a saved configuration is
	 * reopened.
	 */
	JPanel pnAquecedor;
	JScrollPane scrollAquecedor;
	
	/**
	 * Secondary window listing the products already chosen; it is rebuilt each time the Produtos
	 * Adicionados button is pressed.
	 */
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;
	
	//Classe dentro da Classe
	class ListaProdutosAtuais extends SwingWorker<Void, Void>
	{
		/**
		 * Runs off the event thread, so it builds the product list and loads data without freezing
		 * the loading dialog.
		 */
		@Override
		public Void doInBackground() 
		{
			Thread thread = new Thread();
			thread.start();
			
			// The list must exist before Arquivo is called, because the next line passes the same
			// produtosPassoAtual instance to it.
			formarListaProdutosPassoAtual();
			
			// Hands the new list to Arquivo together with the product file, the profit percentage
			// and the state, currency and dollar rate from registro, so the step's products are
			// loaded with values that depend on these inputs.
			new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos,produtosPassoAtual,porcentLucro,registro.getUf(),registro.getMoeda(),registro.getCotacaoDolar());
			
			return null;
		}
		
		/**
		 * Called on the event thread after doInBackground returns, so it can safely dispose the
		 * loading dialog and then build the Swing screen.
		 */
		@Override
		public void done() 
		{
			dialogCarregando.dispose();
			
			montarTelaPasso3();
		}
	}
	
	/**
	 * Only stores the sidebar buttons; nothing is shown until configurarPasso3Aquecedor is called.
	 */
	public Passo3Aquecedor(JButton bt_homeAux,JButton bt_produtoAux,JButton bt_unfinalAux,JButton bt_aquecedorAux,JButton bt_cubaAux,
						   JButton bt_conjuntosAux,JButton bt_medicaoAux,JButton bt_unvacuoAux,JButton bt_confortoAux,JButton bt_fimAux)
	{
		bt_home = bt_homeAux;
		bt_produto = bt_produtoAux;
		bt_unfinal = bt_unfinalAux;
		bt_aquecedor = bt_aquecedorAux;
		bt_cuba = bt_cubaAux;
		bt_conjuntos = bt_conjuntosAux;
		bt_medicao = bt_medicaoAux;
		bt_unvacuo = bt_unvacuoAux;
		bt_conforto = bt_confortoAux;
		bt_fim = bt_fimAux;
	}
		
	//Metodo da Classe
	public void configurarPasso3Aquecedor()
	{
		// An indeterminate bar only animates, since the loading time is not measured.
		progressBar = new JProgressBar(0,100);
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260,16));
		
		carregando.setForeground(Color.red);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
		
		// The dialog is 280 by 120 and is placed half its size back from the screen centre, so on
		// a 1920 by 1080 screen it lands at (820, 480).
		dialogCarregando = new JDialog(frame, "Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
		dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar, "align center,wrap");
		dialogCarregando.setSize(280, 120);
		dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 2) - 140,
									 (Toolkit.getDefaultToolkit().getScreenSize().height / 2) - 60);
		// The user cannot close the dialog; only done() or the error path in
		// formarListaProdutosPassoAtual disposes it.
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);
		dialogCarregando.setVisible(true);
		
		// The worker is started from a queued event-thread task. The list building itself then
		// runs on the SwingWorker background thread and the screen is built in done().
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				new ListaProdutosAtuais().execute();
		    }
	    });
	}
	
	//Metodo da Classe
	public List<Produto> lerProdutosPassoAtual()
	{
		// Rebuilds the list synchronously and returns the shared field. Unlike the worker path, it
		// skips the Arquivo call, and each call replaces the list the screen was built from.
		formarListaProdutosPassoAtual();
		
		return produtosPassoAtual;
	}
	
	//Metodo da Classe
	private void formarListaProdutosPassoAtual()
	{
		// Replaces the whole list on each call, so returning to this step never duplicates
		// entries; the order of the adds below sets the indices 0 to 5 used elsewhere.
		try
		{		
			produtosPassoAtual = null;			
			produtosPassoAtual = new ArrayList<Produto>();
			
			//Composicao do produto Aquecedor Inox 90Lts termostato Analogico
			List<Produto> listaComposicaoAquecedorAnalogico = new ArrayList<Produto>();
			// Both 90 litre heaters share the same eight base parts; the two lists are built
			// separately so the next block can add different extra parts to each.
			listaComposicaoAquecedorAnalogico.add(new Produto("127797-9","Tampa Visita do Aquecedor s/Junta","Tampa Visita do Aquecedor s/Junta",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("002128-8","Junta do Bucal Inspeção - Aquecedor/Transfer","Junta do Bucal Inspeção - Aquecedor/Transfer",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("002300-0","Resistência p/ Aquecedor 3000W","Resistência p/ Aquecedor 3000W",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("004660-4","Boia com Flexível","Boia com Flexível",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("001472-9","Registro Metal Zincado 3/4","Registro Metal Zincado 3/4",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("127750-2","Adaptador Inox p/ Registro Metal 3/4","Adaptador Inox p/ Registro Metal 3/4",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("003407-0","Suporte p/ Adaptador Inox","Suporte p/ Adaptador Inox",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorAnalogico.add(new Produto("003885-7","Porca Sextavada NC 1/4-20F 304 Inox","Porca Sextavada NC 1/4-20F 304 Inox",0.0,1f,"UN",null,""));
			
			//Composicao do produto Aquecedor Inox 90Lts termostato Digital
			List<Produto> listaComposicaoAquecedorDigital = new ArrayList<Produto>();
			listaComposicaoAquecedorDigital.add(new Produto("127797-9","Tampa Visita do Aquecedor s/Junta","Tampa Visita do Aquecedor s/Junta",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("002128-8","Junta do Bucal Inspeção - Aquecedor/Transfer","Junta do Bucal Inspeção - Aquecedor/Transfer",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("002300-0","Resistência p/ Aquecedor 3000W","Resistência p/ Aquecedor 3000W",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("004660-4","Boia com Flexível","Boia com Flexível",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("001472-9","Registro Metal Zincado 3/4","Registro Metal Zincado 3/4",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("127750-2","Adaptador Inox p/ Registro Metal 3/4","Adaptador Inox p/ Registro Metal 3/4",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("003407-0","Suporte p/ Adaptador Inox","Suporte p/ Adaptador Inox",0.0,1f,"UN",null,""));
			listaComposicaoAquecedorDigital.add(new Produto("003885-7","Porca Sextavada NC 1/4-20F 304 Inox","Porca Sextavada NC 1/4-20F 304 Inox",0.0,1f,"UN",null,""));
			
			// With isTauraSelected set, the analogue heater gains a thermostat (9 parts) and the
			// digital one gains a controller and a box (10 parts); otherwise both keep 8 parts.
			if(isTauraSelected==true)
			{
				//Adicionando termostato analogico e controlador digital
				listaComposicaoAquecedorAnalogico.add(new Produto("001263-7","Termostato Analógico c/Caixa","Termostato Analógico c/Caixa",0.0,1f,"UN",null,""));
				
				listaComposicaoAquecedorDigital.add(new Produto("002647-6","Controlador Digital Canalizada Plus MT-516 RI/11","Controlador Digital Canalizada Plus MT-516 RI/11",0.0,1f,"UN",null,""));
				listaComposicaoAquecedorDigital.add(new Produto("001896-1","Caixa Pass SX-111 102 X 102 X 55MM","Caixa Pass SX-111 102 X 102 X 55MM",0.0,1f,"UN",null,""));
			}
			
			//Composicao do produto Aquecedor Solar
			List<Produto> listaComposicaoAquecedorSolar = new ArrayList<Produto>();
			listaComposicaoAquecedorSolar.add(new Produto("132940-5","Resistência p/ Aquecedor Solar","Resistência p/ Aquecedor Solar",0.0,1f,"UN",null,""));
			
			//Cadastrando os produtos correspondentes ao passo 3
			produtosPassoAtual.add(new Produto("ESP_000350-6","Aquecedor Inox 90 Lts - Termostato Analógico","Aquecedor de Água Inox 90Lts Ordemax s/suporte s/acessórios",0.0,1f,"UN",listaComposicaoAquecedorAnalogico,"aquecedor90.png"));
			produtosPassoAtual.add(new Produto("ESP1_000350-6","Aquecedor Inox 90 Lts - Termostato Digital","Aquecedor de Água Inox 90Lts Ordemax s/suporte s/acessórios",0.0,1f,"UN",listaComposicaoAquecedorDigital,"aquecedor90.png"));
			produtosPassoAtual.add(new Produto("003030-9","Boiler Térmico 300 Lts","Boiler Térmico 300 Lts",0.0,1f,"UN",null,"boiler.png"));
			produtosPassoAtual.add(new Produto("004534-9","Boiler Térmico 200 Lts","Boiler Térmico 200 Lts",0.0,1f,"UN",null,"boiler.png"));
			produtosPassoAtual.add(new Produto("130107-1","Aquecedor Solar 200 Lts","Aquecedor Solar 200 Lts",0.0,1f,"UN",listaComposicaoAquecedorSolar,"aquecedor-solar.png"));
			produtosPassoAtual.add(new Produto("130108-0","Aquecedor Solar 300 Lts","Aquecedor Solar 300 Lts",0.0,1f,"UN",listaComposicaoAquecedorSolar,"aquecedor-solar.png"));
		}
		catch(Exception e)
		{
			// This method can run on the worker thread, so resetting the list, showing the message
			// and closing the dialog are queued onto the event thread.
			SwingUtilities.invokeLater(new Runnable() 
		    {			
				public void run() 
				{			
					produtosPassoAtual = null;
					
					JOptionPane.showMessageDialog(null,"Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
				    
					dialogCarregando.dispose();
				}
		    });
		}
	}
	
	//Metodo da Classe
	private void montarTelaPasso3()
	{
		// Both shared content panels are emptied first, so the previous step's screen does not
		// remain under this one.
		try
		{			
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();	
			
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			// A null list means loading failed, so the user is sent back to step 2 instead of
			// seeing a screen with no products.
			if(produtosPassoAtual==null)
			{
				new Passo2UnidadeFinal(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso2UnidadeFinal();
				
				return;
			}
						
			//TITULO DO PASSO ATUAL
			lbtitulo = new JLabel("Passo 3/8:  AQUECEDOR",JLabel.CENTER);
			// Width is the screen width taken from largura minus 50, matching the scroll pane
			// below.
			lbtitulo.setFont(new Font("Arial",Font.BOLD,20));
			lbtitulo.setForeground(Color.WHITE);
			lbtitulo.setBackground(new Color(72,175,201));	
			lbtitulo.setOpaque(true);
			lbtitulo.setPreferredSize(new Dimension(largura-50,45));
			
			//RADIO BUTTONS AQUECEDOR OPCOES SIM E NAO
			rbAquecedorSim = new JRadioButton("Sim");
			// "Sim" starts selected, so by default Avançar adds a heater rather than the null
			// placeholder.
			rbAquecedorSim.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSim.setSelected(true);
			rbAquecedorSim.addActionListener(this);	
			
			rbAquecedorNao = new JRadioButton("Não");
			rbAquecedorNao.setFont(new Font("",Font.PLAIN,14));;
			rbAquecedorNao.setSelected(false);
			rbAquecedorNao.addActionListener(this);	
			
			groupRBAquecedorSimNao = new ButtonGroup();
			groupRBAquecedorSimNao.add(rbAquecedorSim);
			groupRBAquecedorSimNao.add(rbAquecedorNao);
			
			//RADIO BUTTONS DAS OPCOES
			rbAquecedorInox90ltsAnalogico = new JRadioButton("Aquecedor Inox 90 Lts termostato Analógico");
			// The analogue option starts selected. When isTauraSelected is false, the next block
			// moves the default to the digital option, the only 90 litre option shown in that
			// case.
			rbAquecedorInox90ltsAnalogico.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorInox90ltsAnalogico.setSelected(true);
			rbAquecedorInox90ltsAnalogico.addActionListener(this);	
			
			rbAquecedorInox90ltsDigital = new JRadioButton("Aquecedor Inox 90 Lts termostato Digital");
			rbAquecedorInox90ltsDigital.setFont(new Font("",Font.PLAIN,14));;
			
			//Selecionando o aquecedor digital para clientes que nao sejam taura
			if(isTauraSelected==false)
			{
				rbAquecedorInox90ltsDigital.setSelected(true);
				rbAquecedorInox90ltsAnalogico.setSelected(false);
			}
			else
				rbAquecedorInox90ltsDigital.setSelected(false);
			
			rbAquecedorInox90ltsDigital.addActionListener(this);
			
			lbInfoAquecedorDigital = new JLabel("Termostato já acoplado ao quadro de comando da Unidade Final");
			lbInfoAquecedorDigital.setFont(new Font("",Font.PLAIN,12));
			lbInfoAquecedorDigital.setForeground(Color.LIGHT_GRAY);
			
			// Neither boiler is preselected; the matching image only appears when the user picks
			// one, or when restaurarConfiguracoes selects it.
			rbBoilerTermico300lts = new JRadioButton("Boiler Térmico 300 Lts");
			rbBoilerTermico300lts.setFont(new Font("",Font.PLAIN,14));
			rbBoilerTermico300lts.setSelected(false);
			rbBoilerTermico300lts.addActionListener(this);	
			
			rbBoilerTermico200lts = new JRadioButton("Boiler Térmico 200 Lts");
			rbBoilerTermico200lts.setFont(new Font("",Font.PLAIN,14));
			rbBoilerTermico200lts.setSelected(false);
			rbBoilerTermico200lts.addActionListener(this);
				
			rbAquecedorSolar200lts = new JRadioButton("Aquecedor Solar 200 Lts");
			rbAquecedorSolar200lts.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSolar200lts.setSelected(false);
			rbAquecedorSolar200lts.addActionListener(this);
			
			rbAquecedorSolar300lts = new JRadioButton("Aquecedor Solar 300 Lts");
			rbAquecedorSolar300lts.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSolar300lts.setSelected(false);
			rbAquecedorSolar300lts.addActionListener(this);
			
			// The solar buttons join the group only for user type 0. For other users they stay
			// outside the group and are also left off the panel, so they cannot be chosen.
			groupRBAquecedor = new ButtonGroup();
			groupRBAquecedor.add(rbAquecedorInox90ltsAnalogico);
			groupRBAquecedor.add(rbAquecedorInox90ltsDigital);
			groupRBAquecedor.add(rbBoilerTermico300lts);
			groupRBAquecedor.add(rbBoilerTermico200lts);
			
			//Aquecedor solar liberado apenas para usuarios do tipo 0
			if(registro.getTipoUsuario()==0)
			{
				groupRBAquecedor.add(rbAquecedorSolar200lts);
				groupRBAquecedor.add(rbAquecedorSolar300lts);
			}
			
			// MigLayout with "wrap" on each add places every option on its own row; "gapleft 20"
			// indents the heater options under "Sim".
			pnAquecedor = new JPanel(new MigLayout());

			lbImagemAquecedor = new JLabel();
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png")));
			
			// Only one 90 litre option is added to the panel: the analogue one when
			// isTauraSelected is true, or the digital one plus its grey info label otherwise. The
			// other button stays hidden but remains in the group.
			pnAquecedor.add(rbAquecedorSim,"wrap");
			
			//Ocultando a opcao de aquecedor analogico de clientes que nao sejam taura
			if(isTauraSelected==true)
				pnAquecedor.add(rbAquecedorInox90ltsAnalogico,"gapleft 20,wrap");
			else
			{
				pnAquecedor.add(rbAquecedorInox90ltsDigital,"gapleft 20,wrap");
				pnAquecedor.add(lbInfoAquecedorDigital,"gapleft 45,gapbottom 5,wrap");
			}
				
			pnAquecedor.add(rbBoilerTermico200lts,"gapleft 20,wrap");
			pnAquecedor.add(rbBoilerTermico300lts,"gapleft 20,wrap");
			
			//Aquecedor solar liberado apenas para usuarios do tipo 0
			if(registro.getTipoUsuario()==0)
			{
				// The add order gives the row order: Sim, the 90 litre option, the boilers, the
				// solar heaters for type 0, then Não and the image.
				pnAquecedor.add(rbAquecedorSolar200lts,"gapleft 20,wrap");
				pnAquecedor.add(rbAquecedorSolar300lts,"gapleft 20,wrap");
			}
			
			pnAquecedor.add(rbAquecedorNao,"wrap");
				
			pnAquecedor.add(lbImagemAquecedor,"gaptop 10,wrap");
				
			pnAquecedor.setPreferredSize(new Dimension(300,500));			
			
			painelPaineis = new JPanel(new MigLayout());
			// The heater panel is pushed right by 35 percent of largura, for example 420 pixels
			// when largura is 1200.
			painelPaineis.add(pnAquecedor,"aligny top,gapleft "+(int)(largura*0.35)+",wrap");

			scrollConteudo = new JScrollPane(painelPaineis);
			// The scroll area leaves 300 pixels of height for the title and the bottom buttons,
			// and scrolls 16 pixels per wheel step.
			scrollConteudo.setPreferredSize(new Dimension(largura-50, altura-300));
			scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
		
			// Makes the wrapper panel, its children and their children transparent, two levels
			// deep, so the scroll area's background shows through; the casts require each of these
			// components to be a JComponent.
			painelPaineis.setOpaque(false);
			Component[] c = painelPaineis.getComponents();
			
			for(int j = 0; j<c.length; j++)
			{
				((JComponent)c[j]).setOpaque(false);
				Component[] c2 = ((JComponent)c[j]).getComponents();
									
				for(int j2 = 0; j2<c2.length; j2++)
					((JComponent)c2[j2]).setOpaque(false);
			}
					
			//BOTAO VOLTAR
			btVoltar = new JButton("  Voltar    ",new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
			// The icon goes to the left of the text on Voltar, while Avançar below moves its text
			// left so its arrow icon is on the right.
			btVoltar.setFont(new Font("",Font.BOLD,18));
			btVoltar.addActionListener(this);
			
			//BOTAO AVANCAR
			btAvancar = new JButton("  Avançar  ",new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
			btAvancar.setFont(new Font("",Font.BOLD,18));
			btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
			btAvancar.addActionListener(this);
			
			//BOTAO PRODUTOS JA ADICIONADOS
			btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
			btProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,16));
			btProdutosJaAdicionados.addActionListener(this);
			
			painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");		
			painelConteudo.add(scrollConteudo,"align center,wrap");
						
			//Exibir a opcao de visualizar produtos ja adicionados apenas para usuarios dos tipos 0 e 1
			if(registro.getTipoUsuario()==0 || registro.getTipoUsuario()==1)
			{
				// User types 0 and 1 get a third bottom button, so the content spans 3 columns;
				// the Voltar gap is 27.5 percent of largura, for example 330 pixels when largura
				// is 1200.
				painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));		
				painelConteudoMestre.add(btProdutosJaAdicionados,"align center");		
				painelConteudoMestre.add(btAvancar,"align right");
			}
			else
			{
				// Other user types get only two bottom buttons, so the content spans 2 columns
				// with a fixed 200 pixel gap.
				painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright 200");		
				painelConteudoMestre.add(btAvancar,"align right");
			}
				
			//Liberando botao aquecedor e desativando primeiro painel
			bt_unfinal.setEnabled(false);
			// In the sidebar only this step's button stays enabled; the neighbouring steps are
			// disabled and darkened with a semi-transparent black (alpha 100 of 255).
			bt_unfinal.setBackground(new Color(0,0,0,100));
			
			bt_aquecedor.setEnabled(true);
			bt_aquecedor.setBackground(null);
			
			bt_cuba.setEnabled(false);
			bt_cuba.setBackground(new Color(0,0,0,100));
				
			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();
				
			// Restores the screen either when a saved configuration was opened, or when the list
			// already holds an entry for steps 1 to 3. For example, with step counts 3, 2 and 1, a
			// list of size 6 means this step's slot at index 5 is filled, as happens when coming
			// back from a later step.
			if(abriuConfiguracaoAnterior==true)//Se uma configuracao antiga foi aberta
				restaurarConfiguracoes();
			else if(produtosSelecionados.size()==quantItensPasso1+quantItensPasso2+quantItensPasso3)//Restaurar dados ao voltar para este passo
				restaurarConfiguracoes();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}
		
	//Metodo da Classe
	private void formarTelaProdutosJaAdicionados() 
	{
		// Builds a read-only table from produtosSelecionados, leaving out the null placeholders of
		// steps where "Não" was chosen.
		try
		{
			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;
			
			//Percorrendo os produtos ja selecionados e contando quantos itens nulls existem
			int quantNull = 0;
			// The nulls are counted first because the row array needs its exact size up front: 5
			// entries with 1 null give 4 rows.
			for(Produto produto:produtosSelecionados)
			{
				if(produto==null)
					quantNull++;
			}
			//Fim da busca da quantidade de produtos nulos
			
			String colunas[] = {"Produto","Quant"};
			// Row i is filled only for non-null products, so i ends equal to the row count and no
			// row is left empty.
			String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
						
			int i = 0;
			
			//Percorrendo a lista toda e adicionando a descricao na primeira coluna e a quantidade na segunda coluna
			for(Produto produto:produtosSelecionados)
			{
				if(produto!=null)
				{
					dados[i][0] = produto.getDescricao();
					dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
					
					i++;
				}
			}

			// Overriding isCellEditable to return false keeps every cell read-only.
			TableModel modelo = new DefaultTableModel(dados,colunas)
			{
				public boolean isCellEditable(int row, int column)
				{
					return false;
				}
			};
			
			tbProdutosJaAdicionados = new JTable(modelo);
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500,400));	
			tbProdutosJaAdicionados.setRowHeight(25);
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
			
			// One centred renderer is shared by the cells and the headers of both columns; each
			// column gets 120 pixels, then the description column is widened to 380.
			DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
			cellRender.setHorizontalAlignment(SwingConstants.CENTER);
			
			for(int numCol=0;numCol<tbProdutosJaAdicionados.getColumnCount();numCol++)
			{
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}
			
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);
		
			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			
			btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
			// Re-enables the three bottom buttons that actionPerformed disabled before opening
			// this window, then closes it.
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent arg0) 
				{
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					
					frameProdutosJaAdicionados.dispose();	
				}
			});
			
			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.setSize(550, 500);
			frameProdutosJaAdicionados.setLocation((int)(largura*0.2),100);
			// Closing with the window's own control must also re-enable the buttons, or they would
			// stay disabled after the window is gone.
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() 
			{
			  public void windowClosing(WindowEvent ev) 
			  {
				  btVoltar.setEnabled(true);
				  btProdutosJaAdicionados.setEnabled(true);
				  btAvancar.setEnabled(true);
				  frameProdutosJaAdicionados.dispose();
			  }
			});
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * The checks are separate ifs, not else-ifs, and each event source matches at most one of
	 * them.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource()==rbAquecedorSim)
		{
			rbAquecedorInox90ltsAnalogico.setEnabled(true);
			rbAquecedorInox90ltsDigital.setEnabled(true);
			lbInfoAquecedorDigital.setEnabled(true);
			rbBoilerTermico300lts.setEnabled(true);
			rbBoilerTermico200lts.setEnabled(true);
			rbAquecedorSolar200lts.setEnabled(true);
			rbAquecedorSolar300lts.setEnabled(true);
			
			// Container.add moves a component that is already present instead of duplicating it,
			// so pressing "Sim" again only moves the image to the end, with a larger top gap than
			// the initial 10.
			pnAquecedor.add(lbImagemAquecedor,"gaptop 30,wrap");
			pnAquecedor.updateUI();			
		}
		
		if(e.getSource()==rbAquecedorNao)
		{
			rbAquecedorInox90ltsAnalogico.setEnabled(false);
			rbAquecedorInox90ltsDigital.setEnabled(false);
			lbInfoAquecedorDigital.setEnabled(false);
			rbBoilerTermico300lts.setEnabled(false);
			rbBoilerTermico200lts.setEnabled(false);
			rbAquecedorSolar200lts.setEnabled(false);
			rbAquecedorSolar300lts.setEnabled(false);

			// With "Não" the preview image is removed from the panel, and "Sim" adds it back.
			pnAquecedor.remove(lbImagemAquecedor);
			pnAquecedor.updateUI();
		}
		
		// Both 90 litre options share the same image, so switching between them shows no visual
		// change.
		if(e.getSource()==rbAquecedorInox90ltsAnalogico || e.getSource()==rbAquecedorInox90ltsDigital)
		
		{
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png")));
			
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();
		}
		
		if(e.getSource()==rbBoilerTermico300lts || e.getSource()==rbBoilerTermico200lts)
		{
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/boiler.png")));
			
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();
								
		}
		
		if(e.getSource()==rbAquecedorSolar200lts || e.getSource()==rbAquecedorSolar300lts)
		{
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor-solar.png")));
			
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();
			
		}
		
		//Ação do botao voltar - voltar ao passo anterior
		if(e.getSource()==btVoltar)
		{
			// Going back leaves produtosSelecionados untouched; the screens this leads to handle
			// their own slots.
			new Passo2UnidadeFinal(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso2UnidadeFinal();
		}
		
		//Ação do botao visualizar produtos ja adicionados
		if(e.getSource()==btProdutosJaAdicionados)
		{
			// All three bottom buttons are disabled while the list window is open and re-enabled
			// by its close button or window-closing listener.
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
		}
		
		//Ação do botao avancar - avancar para o proximo passo
		if(e.getSource()==btAvancar)
		{
			try
			{			
				//Se nao for pra abrir uma configuracao anterior
				if(abriuConfiguracaoAnterior==false)
				{
					// Appends only when no saved configuration was opened, because a saved
					// configuration's list is used as it is; the chain maps each button to its
					// fixed index in produtosPassoAtual.
					if(rbAquecedorSim.isSelected()==true)
					{
						// Each branch adds the shared Produto instance from produtosPassoAtual,
						// not a copy, and the first selected button in this order wins.
						if(rbAquecedorInox90ltsAnalogico.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(0));//Adicionando Aquecedor Inox 90 Lts termostato Analogico
						else if(rbAquecedorInox90ltsDigital.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(1));//Adicionando Aquecedor Inox 90 Lts termostato Digital
						else if(rbBoilerTermico300lts.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(2));//Adicionando Boiler 300Lts
						else if(rbBoilerTermico200lts.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(3));//Adicionando Boiler 200Lts
						else if(rbAquecedorSolar200lts.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(4));//Adicionando Aquecedor Solar 200 Lts
						else if(rbAquecedorSolar300lts.isSelected()==true)
							produtosSelecionados.add(produtosPassoAtual.get(5));//Adicionando Aquecedor Solar 300 Lts
					}
					else
						produtosSelecionados.add(null);//Adicionando produtos nulos para nao haver problema com o tamanho da lista princpal				
				}
				
				// Reached even when nothing was appended above, for example with a saved
				// configuration.
				new Passo4Cuba(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso4Cuba();
			}
			catch(Exception e2)
			{
				// On failure, every entry from index quantItensPasso1+quantItensPasso2 to the end
				// is removed, newest first. With counts 3 and 2 and a list of size 6, only index 5
				// is removed, so this step's slot can be filled again.
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
				
				//Se nao for pra abrir uma configuracao anterior
				if(abriuConfiguracaoAnterior==false)
				{
					//Removendo os produtos (apenas deste passo atual) da lista principal, ja que houve erro
					for(int i = produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2;i--)
						produtosSelecionados.remove(i);
				}
			}
		}
	}
	
	/**
	 * Puts the screen back in line with the entry stored for this step, which is matched by
	 * product code against the rebuilt list.
	 */
	private void restaurarConfiguracoes()
	{
		try
		{			
			//Restaurando dados dos RadioButtons de acordo com os produtos selecionados
			if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2)!=null)
			{				
				// The image is set by hand in each branch because setSelected on a radio button
				// does not fire an ActionEvent, so actionPerformed would not update it.
				if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(0).getCodigo()))//Se o aquecedor Inox 90Lts termostato Analogico estiver selecionado
				{
					rbAquecedorInox90ltsAnalogico.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}
				else if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(1).getCodigo()))//Se o aquecedor Inox 90Lts termostato Digital estiver selecionado
				{
					rbAquecedorInox90ltsDigital.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}
				else if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()))//Se o boiler 300 Lts estiver selecionado
				{
					rbBoilerTermico300lts.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/boiler.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}
				else if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()))//Se o boiler 200 Lts estiver selecionado
				{
					rbBoilerTermico200lts.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/boiler.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}
				else if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(4).getCodigo()))//Se o aquecedor solar 200 Lts estiver selecionado
				{
					rbAquecedorSolar200lts.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor-solar.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}
				else if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2).getCodigo().equals(produtosPassoAtual.get(5).getCodigo()))//Se o aquecedor solar 300 Lts estiver selecionado
				{
					rbAquecedorSolar300lts.setSelected(true);
					
					lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor-solar.png")));
					
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
				}				
			}
			else
			{
				// A null slot means "Não" was chosen, so the same state the "Não" handler sets is
				// applied directly: options disabled and image removed.
				rbAquecedorNao.setSelected(true);
				
				rbAquecedorInox90ltsAnalogico.setEnabled(false);
				rbAquecedorInox90ltsDigital.setEnabled(false);
				rbBoilerTermico300lts.setEnabled(false);
				rbBoilerTermico200lts.setEnabled(false);
				rbAquecedorSolar200lts.setEnabled(false);
				rbAquecedorSolar300lts.setEnabled(false);
				
				lbInfoAquecedorDigital.setEnabled(false);

				pnAquecedor.remove(lbImagemAquecedor);
				pnAquecedor.updateUI();
			}
			//Fim da restauracao dos dados dos RadioButtons de acordo com os produtos selecionados
			
			//Desabilitando os componentes desta opcao
			if(abriuConfiguracaoAnterior==true)
			{
				// A saved configuration is shown read-only by disabling every component in the
				// panel. Otherwise this step's slot is removed afterwards, so that Avançar can
				// append the user's new choice without leaving a duplicate entry.
				Component[] c = pnAquecedor.getComponents();
				
				for(int j = 0; j<c.length; j++)
					 c[j].setEnabled(false);
			}
			else				
				produtosSelecionados.remove(quantItensPasso1+quantItensPasso2);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Uses the same clean-up as Avançar: when no saved configuration is open, every entry
			// from this step onwards is removed so the list length again matches the steps before
			// it.
			JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
			
			//Se nao for pra abrir uma configuracao anterior
			if(abriuConfiguracaoAnterior==false)
			{
				//Removendo os produtos (apenas deste passo atual) da lista principal, ja que houve erro
				for(int i = produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2;i--)
					produtosSelecionados.remove(i);
			}
		}
	}
}
