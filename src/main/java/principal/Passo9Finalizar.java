/*
 * Builds the final budget screen from the products chosen in all the steps. Each product gets a
 * row, and so does each composition item with a non-zero amount, and amount times unit price is
 * summed into a grand total. Prices are already set when this screen is built, so here they are
 * only multiplied and formatted in Brazilian style. From this screen the user can go back to the
 * last step that has items, or save the configuration under the next number and advance the
 * registration counter. The user can also return to the start screen, which clears the selection.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Passo final: lista os produtos selecionados com os preços já calculados por cada passo (lucro,
 * UF e moeda), o total geral, e grava a configuração.
 */
@SuppressWarnings("serial")
public class Passo9Finalizar extends ControlePrincipal implements ActionListener {

	JLabel lbtitulo, lbTotalGeral;
	JTable tbOrcamento;
	JScrollPane scrollOrcamento;
	JButton btVoltar, btSalvar, btFinalizar;

	/**
	 * These hide the static buttons of ControlePrincipal that have the same names; in this class
	 * they refer to the buttons handed to the constructor, which are passed on to every screen
	 * opened from here.
	 */
	JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;

	/**
	 * Two fixed decimals with pt-BR separators, so 1234.5 shows as 1.234,50; amounts use nfNormal
	 * instead, which drops trailing zeros.
	 */
	NumberFormat nfValor = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

	// Valor total do orçamento
	double totalGeral;

	public Passo9Finalizar(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux,
						   JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {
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

	public void configurarPasso9Finalizar() {
		try {
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();

			lbtitulo = new JLabel("Passo Final:  ORÇAMENTO", JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
			lbtitulo.setOpaque(true);
			lbtitulo.setForeground(Color.white);
			lbtitulo.setBackground(new Color(72, 175, 201));
			lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

			String moedaOrcamento = registro.getMoeda();
			String colunas[] = { "Código", "Produto", "Quant", "Valor Unit. (" + moedaOrcamento + ")", "Total (" + moedaOrcamento + ")" };
			List<String[]> linhas = new ArrayList<>();
			// adicionarLinha only adds to this total, so it starts from zero before the rows are
			// built.
			totalGeral = 0;
			for (int i = 0; i < produtosSelecionados.size(); i++) {
				Produto produto = produtosSelecionados.get(i);
				// Positions of steps that chose nothing hold null and produce no row.
				if (produto == null) continue;
				// Na configuração reaberta a primeira posição guarda a quantidade de conjuntos; a unidade é uma só
				float quant = (i == 0 && abriuConfiguracaoAnterior && !soAutomacao) ? 1 : produto.getQuantSolicitada();
				adicionarLinha(linhas, produto, quant, "");
				// Os itens da composição já têm a quantidade total
				if (produto.getComposicao() != null) {
					for (Produto item : produto.getComposicao()) {
						// Items with amount zero are not part of this setup and get no row; the
						// five spaces indent the rest under their parent.
						if (item.getQuantSolicitada() > 0) adicionarLinha(linhas, item, item.getQuantSolicitada(), "     ");
					}
				}
			}

			// Rows are collected first as String arrays because DefaultTableModel takes all its
			// data at once; the override keeps every cell read-only.
			tbOrcamento = new JTable(new DefaultTableModel(linhas.toArray(new String[0][]), colunas) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			});
			tbOrcamento.setRowHeight(25);
			tbOrcamento.setFont(new Font("", Font.PLAIN, 13));
			tbOrcamento.getColumnModel().getColumn(0).setPreferredWidth(90);
			tbOrcamento.getColumnModel().getColumn(1).setPreferredWidth(520);
			scrollOrcamento = new JScrollPane(tbOrcamento);
			// Leaves room for the title, the total and the buttons within the screen size read at
			// start-up.
			scrollOrcamento.setPreferredSize(new Dimension(largura - 100, altura - 330));

			lbTotalGeral = new JLabel("Total Geral: " + moedaOrcamento + " " + nfValor.format(totalGeral), SwingConstants.RIGHT);
			lbTotalGeral.setFont(new Font("", Font.BOLD, 18));
			lbTotalGeral.setForeground(Color.blue);

			btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
			btVoltar.setFont(new Font("", Font.BOLD, 18));
			btVoltar.addActionListener(this);

			btSalvar = new JButton("  Salvar Configuração  ", new ImageIcon(getClass().getResource("/imagens/iconeCadastrar.png")));
			btSalvar.setFont(new Font("", Font.BOLD, 18));
			btSalvar.addActionListener(this);
			// A configuração reaberta já está gravada
			btSalvar.setEnabled(!abriuConfiguracaoAnterior);

			btFinalizar = new JButton("  Finalizar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
			btFinalizar.setFont(new Font("", Font.BOLD, 18));
			btFinalizar.setHorizontalTextPosition(SwingConstants.LEFT);
			btFinalizar.addActionListener(this);

			painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
			painelConteudo.add(scrollOrcamento, "align center,wrap");
			painelConteudo.add(lbTotalGeral, "align right,gaptop 5,wrap");

			painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
			painelConteudoMestre.add(btVoltar, "align left");
			painelConteudoMestre.add(btSalvar, "align center");
			painelConteudoMestre.add(btFinalizar, "align right");

			// Only the last step buttons are greyed and Fim is enabled; the earlier buttons keep
			// the state the previous steps left them in.
			bt_conforto.setEnabled(false);
			bt_conforto.setBackground(new Color(0, 0, 0, 100));
			bt_conjuntos.setEnabled(false);
			bt_conjuntos.setBackground(new Color(0, 0, 0, 100));
			bt_unvacuo.setEnabled(false);
			bt_unvacuo.setBackground(new Color(0, 0, 0, 100));
			bt_fim.setEnabled(true);
			bt_fim.setBackground(null);

			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();

		} catch (Exception e) {
			// Any error while building the screen is printed and shown to the user, and the screen
			// stays as far as it was built.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Adds one row and adds its total to totalGeral; for example, 12.5 Mt at 5.00 gives amount
	 * "12,5  Mt", unit price "5,00" and total "62,50".
	 */
	private void adicionarLinha(List<String[]> linhas, Produto produto, float quant, String recuo) {
		double total = quant * produto.getValorUnitario();
		totalGeral += total;
		linhas.add(new String[] { produto.getCodigo(), recuo + produto.getDescricao(), nfNormal.format(quant) + "  " + produto.getUNMedida(),
				nfValor.format(produto.getValorUnitario()), nfValor.format(total) });
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btVoltar) {
			// In automation mode steps 7 and 8 add no positions, so going back jumps to step 6.
			if (soAutomacao)
				new Passo6Conjunto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso6Conjunto();
			else
				new Passo8ConfortoAnimal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso8ConfortoAnimal();
		}
		if (e.getSource() == btSalvar) {
			// The counter advances only after a write that reports success; with 3 here the file
			// is Configuracao4.configmax, and the registration then stores 4.
			int numUltimaConfig = registro.getNumUltimaConfig();
			if (new Arquivo().gravarConfiguracao(produtosSelecionados, quantConjuntos, numUltimaConfig)) {
				registro.setNumUltimaConfig(numUltimaConfig + 1);
				new Arquivo().gravarRegistro(registro);
				// Disabled after saving, so a second click cannot write another numbered copy.
				btSalvar.setEnabled(false);
				JOptionPane.showMessageDialog(null, "Configuração salva em Configuracao" + (numUltimaConfig + 1) + ".configmax!", "SUCESSO",
						JOptionPane.INFORMATION_MESSAGE, new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
			}
		}
		if (e.getSource() == btFinalizar) {
			// Returning to the start screen also clears the selected products and the mode flags
			// for the next configuration.
			voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
		}
	}
}
